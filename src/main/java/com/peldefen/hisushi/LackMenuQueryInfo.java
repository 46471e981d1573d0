/*
 * Empty QueryInfo subclass. LackMenuService sets its inherited Keyword and sends it as JSON.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class LackMenuQueryInfo extends QueryInfo {

}
