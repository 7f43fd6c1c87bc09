// Host stand-in for FML's loading-state events.
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

public class FMLStateEvent {
   private final Side side;

   public FMLStateEvent(Side side) {
      this.side = side;
   }

   public Side getSide() {
      return this.side;
   }
}
