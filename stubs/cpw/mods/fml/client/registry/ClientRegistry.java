// Host stand-in for FML's ClientRegistry: the tile renderers by tile class.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
   private static final Map<Class<?>, TileEntitySpecialRenderer> RENDERERS = new HashMap<Class<?>, TileEntitySpecialRenderer>();

   public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> type, TileEntitySpecialRenderer renderer) {
      RENDERERS.put(type, renderer);
   }

   /** The host's look-up: the renderer that draws this tile, or null. */
   public static TileEntitySpecialRenderer rendererFor(TileEntity tile) {
      return RENDERERS.get(tile.getClass());
   }
}
