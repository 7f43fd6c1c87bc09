// Host stand-in for FML's FMLPostInitializationEvent.
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

public class FMLPostInitializationEvent extends FMLStateEvent {
   public FMLPostInitializationEvent(Side side) {
      super(side);
   }
}
