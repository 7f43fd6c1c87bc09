// Host stand-in for FML's Loader. load() is the host's part: it loads mods as FML does, constructing each, setting
// its @Mod.Instance field, then firing preInit, init and postInit in that order; on the client it then registers
// the block icons, as the game's texture stitching does.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureMap;

public class Loader {
   private static final List<String> LOADED = new ArrayList<String>();
   private static String active = "minecraft";

   public static boolean isModLoaded(String modid) {
      return LOADED.contains(modid);
   }

   /** The mod whose event runs now: what GameRegistry names its registrations after. */
   public static String activeModId() {
      return active;
   }

   public static void load(Side side, File configDir, Class<?>... mods) throws Exception {
      List<Object> instances = new ArrayList<Object>();
      for (Class<?> type : mods) {
         Object mod = type.newInstance();
         LOADED.add(type.getAnnotation(Mod.class).modid());
         for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) {
               field.set(null, mod);
            }
         }
         instances.add(mod);
      }
      for (int stage = 0; stage < 3; ++stage) {
         for (Object mod : instances) {
            active = mod.getClass().getAnnotation(Mod.class).modid();
            Object event = stage == 0 ? new FMLPreInitializationEvent(side, new File(configDir, active + ".cfg"))
               : stage == 1 ? new FMLInitializationEvent(side) : new FMLPostInitializationEvent(side);
            for (Method method : mod.getClass().getMethods()) {
               if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                  method.invoke(mod, event);
               }
            }
         }
      }
      active = "minecraft";
      if (side.isClient()) {
         TextureMap icons = new TextureMap();
         for (String name : Block.field_149771_c.func_148742_b()) {
            ((Block)Block.field_149771_c.func_82594_a(name)).func_149651_a(icons);
         }
      }
   }
}
