/*
 * The underline that markdown "++text++" becomes, a type of its own so that it can be told apart
 * from other underlines when the text is turned back into markdown.
 */
package com.melrazo.core.presentation.util.spans

import android.text.style.UnderlineSpan

class MarkdownUnderlineSpan : UnderlineSpan()
