/*
 * Turns a search string into a ReplaceRule, filling its fields from defaulted arguments.
 */
package com.brarelia.spannablex

import replace.ReplacementMatch

fun String.toReplaceRule(
    isRegex: Boolean = false, // false: 纯文本替换  true: 正则替换
    matchIndex: Int? = null, // 匹配范围限定
    matchRange: IntRange? = null, // 匹配范围限定
    newString: CharSequence? = null, // 目标字符串, 默认不指定
    replacementMatch: ReplacementMatch? = null
): ReplaceRule {

  return ReplaceRule(
      this,
      isRegex,
      matchRange ?: if (matchIndex != null) {
        IntRange(matchIndex, matchIndex)
      } else null,
      newString,
      replacementMatch
  )
}
