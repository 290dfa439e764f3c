// Stand-in for XPopup's PopupAnimation (popups show and hide without animation here).
package com.lxj.xpopup.enums;

/**
 * XPopup defines many more animations than these three.
 */
public enum PopupAnimation { NoAnimation, ScaleAlphaFromCenter, TranslateFromBottom }
