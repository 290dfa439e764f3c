package unnamed;

import android.opengl.EGLContext;

public final class EglHandles {
    public static long nativeHandleOf(Object eglContextObj) {
        return ((EGLContext) eglContextObj).getNativeHandle();
    }
}
