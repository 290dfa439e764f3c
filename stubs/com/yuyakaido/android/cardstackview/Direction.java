// Stand-in for CardStackView's swipe Direction.
package com.yuyakaido.android.cardstackview;

public enum Direction { Left, Right, Top, Bottom }
