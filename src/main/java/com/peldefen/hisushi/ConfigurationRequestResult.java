/*
 * Result of a configuration service call: ServiceResult plus a Configuration and store fields.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class ConfigurationRequestResult extends ServiceResult {

    public Configuration Configuration; 

    /**
     * These default to empty strings rather than null.
     */
    public String StoreID = "";
    public String StoreName = "";
}
