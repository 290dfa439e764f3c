/*
 * Wraps the root RelativeLayout of the student calendar preview layout. inflate loads the layout,
 * can add it to a parent, and passes the result to bind. bind checks the view and builds the
 * binding.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutWidgetStudentCalendar42PreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root view itself, so both fields
   * point at one view.
   */
  @NonNull
  public final RelativeLayout viewCache;

  private LayoutWidgetStudentCalendar42PreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewCache) {
    this.rootView = rootView;
    this.viewCache = viewCache;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetStudentCalendar42PreviewBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // The single-argument form has no parent, so the view gets no layout params from a parent and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetStudentCalendar42PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so that it returns the layout root rather than the
    // parent, which bind needs. The parent still supplies layout params, and addView attaches the
    // view by hand. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_widget_student_calendar_42_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetStudentCalendar42PreviewBinding bind(@NonNull View rootView) {
    // A null view fails here, with a message from StringDecoder.decode, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout viewCache = (RelativeLayout) rootView;

    return new LayoutWidgetStudentCalendar42PreviewBinding((RelativeLayout) rootView, viewCache);
  }
}
