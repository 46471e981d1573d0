/*
 * Extends the service result type with one public Answer field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class SurveyModel extends ServiceResult {
    public Answer Answer;
}
