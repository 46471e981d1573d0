/*
 * Service result that also carries one MenuFlavor in its public MenuFlavor field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class MenuFlavorRequestResult extends ServiceResult {

    public MenuFlavor MenuFlavor;
}
