package com.melrazo.compose.forms.state

/*
  値を文字列に変換して BigDecimal として解析する。
  値が null または数値として解析できない場合は null を返す
 */
fun numberOperandFromValue(value: Any?) = value?.toString()?.toBigDecimalOrNull()
