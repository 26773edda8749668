/*
 * Holds one replacement rule and builds the Regex it matches with, escaping the search string
 * unless the rule is a regex.
 */
package com.brarelia.spannablex

import androidx.annotation.Keep

import replace.ReplacementMatch

@Keep
data class ReplaceRule(
    val replaceString: String,
    val isRegex: Boolean, // false: 纯文本替换  true: 正则替换
    val matchRange: IntRange?, // 匹配范围限定
    val newString: CharSequence?, // 目标字符串
    val replacementMatch: ReplacementMatch?
) {

  /**
   * Built anew on each read; plain text is escaped so "." matches literally.
   */
  internal val replaceRules: Regex
    get() = Regex(if (isRegex) replaceString
    else Regex.escape(replaceString))

}
