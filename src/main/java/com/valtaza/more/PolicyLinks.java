/*
 * Exposes the base web view activity's default privacy-policy and terms-of-service link constants.
 */
package com.valtaza.more;

import stark.common.basic.base.BaseWebviewActivity;

public class PolicyLinks {
    public static final String privacyUrl = BaseWebviewActivity.DEF_PRIVACY; // 隐私政策链接
    public static final String termsUrl = BaseWebviewActivity.DEF_TERMS;    // 服务条款链接
}
