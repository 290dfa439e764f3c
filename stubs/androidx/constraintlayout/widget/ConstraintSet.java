// Stand-in for androidx.constraintlayout.widget.ConstraintSet: copies the constraints of a ConstraintLayout's children, edits them, and applies them back.
package androidx.constraintlayout.widget;

import android.view.View;

import java.util.HashMap;

public class ConstraintSet {
    public static final int PARENT_ID = ConstraintLayout.LayoutParams.PARENT_ID;
    public static final int UNSET = ConstraintLayout.LayoutParams.UNSET;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int BASELINE = 5;
    public static final int START = 6;
    public static final int END = 7;

    private final HashMap<Integer, ConstraintLayout.LayoutParams> constraints = new HashMap<>();

    public void clone(ConstraintLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getId() == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            constraints.put(child.getId(), new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) child.getLayoutParams()));
        }
    }

    private ConstraintLayout.LayoutParams get(int id) {
        ConstraintLayout.LayoutParams lp = constraints.get(id);
        if (lp == null) {
            lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            constraints.put(id, lp);
        }
        return lp;
    }

    public void connect(int startID, int startSide, int endID, int endSide) {
        connect(startID, startSide, endID, endSide, -1);
    }

    public void connect(int startID, int startSide, int endID, int endSide, int margin) {
        ConstraintLayout.LayoutParams lp = get(startID);
        // A mismatched endSide just unsets both links here, and BASELINE ignores endSide; the
        // library throws for an unsupported pairing.
        switch (startSide) {
            case LEFT:
                lp.leftToLeft = endSide == LEFT ? endID : UNSET;
                lp.leftToRight = endSide == RIGHT ? endID : UNSET;
                lp.startToStart = lp.startToEnd = UNSET;
                if (margin >= 0) lp.leftMargin = margin;
                break;
            case RIGHT:
                lp.rightToLeft = endSide == LEFT ? endID : UNSET;
                lp.rightToRight = endSide == RIGHT ? endID : UNSET;
                lp.endToStart = lp.endToEnd = UNSET;
                if (margin >= 0) lp.rightMargin = margin;
                break;
            case TOP:
                lp.topToTop = endSide == TOP ? endID : UNSET;
                lp.topToBottom = endSide == BOTTOM ? endID : UNSET;
                lp.baselineToBaseline = UNSET;
                if (margin >= 0) lp.topMargin = margin;
                break;
            case BOTTOM:
                lp.bottomToTop = endSide == TOP ? endID : UNSET;
                lp.bottomToBottom = endSide == BOTTOM ? endID : UNSET;
                if (margin >= 0) lp.bottomMargin = margin;
                break;
            case BASELINE:
                lp.baselineToBaseline = endID;
                lp.topToTop = lp.topToBottom = lp.bottomToTop = lp.bottomToBottom = UNSET;
                break;
            case START:
                lp.startToStart = endSide == START ? endID : UNSET;
                lp.startToEnd = endSide == END ? endID : UNSET;
                lp.leftToLeft = lp.leftToRight = UNSET;
                if (margin >= 0) lp.setMarginStart(margin);
                break;
            case END:
                lp.endToEnd = endSide == END ? endID : UNSET;
                lp.endToStart = endSide == START ? endID : UNSET;
                lp.rightToLeft = lp.rightToRight = UNSET;
                if (margin >= 0) lp.setMarginEnd(margin);
                break;
            default:
                throw new IllegalArgumentException("unknown side " + startSide);
        }
    }

    public void setMargin(int viewId, int anchor, int value) {
        ConstraintLayout.LayoutParams lp = get(viewId);
        switch (anchor) {
            case LEFT: lp.leftMargin = value; break;
            case RIGHT: lp.rightMargin = value; break;
            case TOP: lp.topMargin = value; break;
            case BOTTOM: lp.bottomMargin = value; break;
            case START: lp.setMarginStart(value); break;
            case END: lp.setMarginEnd(value); break;
            default: throw new IllegalArgumentException("unknown constraint");
        }
    }

    /**
     * Only layout params are copied back; the library's set also records and restores visibility,
     * alpha and transforms.
     */
    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ConstraintLayout.LayoutParams lp = constraints.get(child.getId());
            if (lp == null) continue;
            child.setLayoutParams(new ConstraintLayout.LayoutParams(lp));
        }
        layout.requestLayout();
    }
}
