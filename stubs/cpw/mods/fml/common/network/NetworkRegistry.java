// Host stand-in for FML's NetworkRegistry: each mod's GUI handler, and openGui as FML runs it. The server container
// becomes the player's open container with the player as its listener; where the world has a client copy, the
// client screen opens over its own container first.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public enum NetworkRegistry {
   INSTANCE;

   private final Map<Object, IGuiHandler> handlers = new HashMap<Object, IGuiHandler>();
   private int windowId;

   public void registerGuiHandler(Object mod, IGuiHandler handler) {
      this.handlers.put(mod, handler);
   }

   public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
      IGuiHandler handler = this.handlers.get(mod);
      Object server = handler == null ? null : handler.getServerGuiElement(id, player, world, x, y, z);
      if (!(server instanceof Container)) {
         return;
      }
      Container container = (Container)server;
      container.field_75152_c = ++this.windowId;
      if (world.client != null) {
         Object screen = handler.getClientGuiElement(id, player, world.client, x, y, z);
         if (screen instanceof GuiContainer) {
            ((GuiContainer)screen).field_147002_h.field_75152_c = container.field_75152_c;
            Minecraft.func_71410_x().field_71439_g = player;
            Minecraft.func_71410_x().func_147108_a((GuiScreen)screen);
         }
      }
      player.field_71070_bA = container;
      container.func_75132_a(player);
   }
}
