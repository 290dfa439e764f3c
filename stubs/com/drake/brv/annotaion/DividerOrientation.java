// Stand-in for BRV's DividerOrientation: which way a DefaultDecoration spaces items.
package com.drake.brv.annotaion;

public enum DividerOrientation { HORIZONTAL, VERTICAL, GRID }
