// Host stand-in for FML's FMLPreInitializationEvent: it also suggests the mod's config file.
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

import java.io.File;

public class FMLPreInitializationEvent extends FMLStateEvent {
   private final File config;

   public FMLPreInitializationEvent(Side side, File config) {
      super(side);
      this.config = config;
   }

   public File getSuggestedConfigurationFile() {
      return this.config;
   }
}
