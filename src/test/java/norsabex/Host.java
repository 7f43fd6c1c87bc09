package norsabex;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** The host's part in the tests: the mod loaded as FML does, a stone floor at y 63 with a client copy, a player. */
final class Host {
   static File config;

   static void load(String configText, Class<?>... mods) throws Exception {
      config = new File(Files.createTempDirectory("norsabex").toFile(), "norsabex.cfg");
      if (configText != null) {
         Files.write(config.toPath(), configText.getBytes("UTF-8"));
      }
      Loader.load(Side.CLIENT, config.getParentFile(), mods);
   }

   static World world() {
      World world = new World(false);
      world.client = new World(true);
      for (int x = -8; x <= 8; ++x) {
         for (int z = -8; z <= 8; ++z) {
            world.func_147465_d(x, 63, z, Blocks.field_150348_b, 0, 2);
         }
      }
      return world;
   }

   /** A player standing north of x 0, z 0 and looking south (yaw 0), holding the item of the block. */
   static EntityPlayer player(World world, Block held) {
      EntityPlayer player = new EntityPlayer(world);
      player.field_70165_t = 0.5;
      player.field_70163_u = 64;
      player.field_70161_v = -2;
      player.field_71071_by.field_70462_a[0] = new ItemStack(held, 2, 0);
      world.func_72838_d(player);
      return player;
   }

   static void tick(World world, int ticks) {
      for (int i = 0; i < ticks; ++i) {
         world.tick();
      }
   }
}
