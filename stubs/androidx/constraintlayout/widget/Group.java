// Stand-in for androidx.constraintlayout.widget.Group: its visibility and elevation are applied to the views it references.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

public class Group extends ConstraintHelper {
    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyToReferenced() {
        ViewParent parent = getParent();
        if (!(parent instanceof ConstraintLayout)) return;
        ConstraintLayout container = (ConstraintLayout) parent;
        for (int id : getReferencedIds()) {
            View view = container.getViewById(id);
            if (view == null) continue;
            view.setVisibility(getVisibility());
            if (getElevation() > 0) view.setTranslationZ(view.getTranslationZ() + getElevation());
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyToReferenced();
    }

    @Override
    public void updatePreLayout(ConstraintLayout container) {
        applyToReferenced();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyToReferenced();
    }
}
