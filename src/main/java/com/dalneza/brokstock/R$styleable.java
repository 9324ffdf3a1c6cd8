/*
 * Public static int arrays, each grouping an ordered set of attribute identifiers under one name;
 * entries are read by position, so inserting or reordering entries changes what each later index
 * refers to.
 */
package com.dalneza.brokstock;

public final class R$styleable {
  /**
   * Eighteen entries, so valid indices run 0 to 17; the single-entry arrays below allow only index
   * 0.
   */
  public static final int[] BottomSheetBehavior_Layout = { 16843039, 16843840, 2130968663, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968686, 2130968687, 2130968688, 2130969100, 2130969411, 2130969413, 2130969414, 2130969418, 2130969550, 2130969553 };
  public static final int[] CustomOhlcSeriesTooltip = { 2130968980 };
  public static final int[] DonutView = { 2130968987 };
  public static final int[] DropdownButtonView = { 2130969459, 2130969460, 2130969461, 2130969492 };
  public static final int[] HalfDonutView = { 2130969103, 2130969104 };
  public static final int[] MarksView = { 2130968839, 2130968840, 2130968868, 2130968869, 2130968953, 2130968954, 2130968955, 2130969416, 2130969724, 2130969804, 2130969816 };
  public static final int[] MaxHeightNestedScrollView = { 2130969328 };
  public static final int[] PlainIxveVioSurface = { 2130968988 };
}
