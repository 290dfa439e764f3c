// Stand-in for androidx.constraintlayout.widget.ConstraintHelper: a zero-size view naming other views of its ConstraintLayout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public abstract class ConstraintHelper extends View {
    private int[] ids = new int[0];
    private String pendingNames;

    public ConstraintHelper(Context context) {
        super(context);
    }

    public ConstraintHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) pendingNames = attrs.getAttributeValue(i);
            }
        }
    }

    public int[] getReferencedIds() {
        resolveNames();
        return ids.clone();
    }

    public void setReferencedIds(int[] ids) {
        pendingNames = null;
        this.ids = ids == null ? new int[0] : ids.clone();
        requestLayout();
    }

    private void resolveNames() {
        if (pendingNames == null) return;
        ArrayList<Integer> found = new ArrayList<>();
        for (String name : pendingNames.split(",")) {
            name = name.trim();
            if (name.isEmpty()) continue;
            int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
            if (id != 0) found.add(id);
        }
        pendingNames = null;
        ids = new int[found.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = found.get(i);
    }

    /** Called by the ConstraintLayout before each measure. */
    public void updatePreLayout(ConstraintLayout container) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
