package unnamed;

import org.jetbrains.annotations.Nullable;

public interface SourceProvider extends ChildAd {
   @Nullable
   AdInstance getPrimaryAd();

   @Nullable
   Name getSecondaryAd();
}
