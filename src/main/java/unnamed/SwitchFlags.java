package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SwitchFlags {
   @NotNull
   SwitchFlags.DefaultHolder DEFAULT = SwitchFlags.DefaultHolder.INSTANCE;

   boolean isAdsDisabled();

   boolean isPersonalizedOff();

   boolean isDebugEnabled();

   public static final class NoOpSwitches implements SwitchFlags {
      @NotNull
      public static final SwitchFlags.NoOpSwitches INSTANCE = new SwitchFlags.NoOpSwitches();

      private NoOpSwitches() {
      }

      @Override
      public boolean isAdsDisabled() {
         return false;
      }

      @Override
      public boolean isPersonalizedOff() {
         return false;
      }

      @Override
      public boolean isDebugEnabled() {
         return false;
      }
   }

   public static final class DefaultHolder {
      public static final SwitchFlags.DefaultHolder INSTANCE = new SwitchFlags.DefaultHolder();

      private DefaultHolder() {
      }
   }
}
