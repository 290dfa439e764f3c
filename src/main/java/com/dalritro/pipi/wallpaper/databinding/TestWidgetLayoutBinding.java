/*
 * Binds the test_widget_layout layout, a FrameLayout holding a StackView and a TextView. The
 * inflate overloads build the tree and call bind. bind finds both children by id and returns a
 * binding with them, or throws naming the first missing one.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.StackView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class TestWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final StackView stackView;

  private TestWidgetLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyView,
      @NonNull StackView stackView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.stackView = stackView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params; attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.test_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestWidgetLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup records the missing view's id and leaves the block.
    int id;
    // empty_view is looked up before stack_view, so if both are missing only empty_view is
    // reported.
    missingId: {
      TextView emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        id = R.id.empty_view;
        break missingId;
      }

      StackView stackView = rootView.findViewById(R.id.stack_view);
      if (stackView == null) {
        id = R.id.stack_view;
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, otherwise it throws ClassCastException.
      return new TestWidgetLayoutBinding((FrameLayout) rootView, emptyView, stackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")+missingId);
  }
}
