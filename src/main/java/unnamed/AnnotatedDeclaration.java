package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnnotatedDeclaration extends AdConfig2 {
    @NotNull
    Collection<AnnotationItem> getAnnotations();

    boolean hasAnnotations();

    @Nullable
    AnnotationItem findAnnotation(@NotNull FqName qName);
}
