/*
 * Lays out, validates, builds and tears down the block footprint of the two multiblock machines.
 * cells turns a base position and facing into the world coordinates of every cell, and canPlace
 * checks each one, plus ground support and headroom for the blast furnace. place then writes the
 * controller block at the base and a linked part block in every other cell, undoing its own writes
 * if any step fails. removeParts clears only parts linked back to a given controller, and it must
 * get the same facing that place used for the cell lists to match.
 */
package norsabex.metallurgy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public final class MCH_MetallurgyStructure {
   private MCH_MetallurgyStructure() {
   }

   /**
    * Rounds player yaw to the nearest quarter turn: yaw 90 gives floor(1.5) = 1, so 5; yaw -90
    * gives floor(-0.5) = -1, and -1 & 3 = 3, so 4. A null player defaults to 2.
    */
   public static int facing(EntityPlayer player) {
      if (player == null) {
         return 2;
      } else {
         int[] horizontal = new int[]{2, 5, 3, 4};
         return horizontal[MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5) & 3];
      }
   }

   /**
    * Returns the cell one step against the given facing; for facing 2, whose offsetZ is -1, that
    * is z + 1.
    */
   public static int[] controller(int x, int y, int z, int facing) {
      ForgeDirection direction = ForgeDirection.getOrientation(facing);
      return new int[]{x - direction.offsetX, y, z - direction.offsetZ};
   }

   /**
    * Foundry: 3 wide, 5 deep (localZ -3 to 1) and 4 high, giving 60 cells. Blast furnace: 3 by 3
    * by 5 = 45, less the four centre cells above the base, giving 41. The base position itself is
    * included at local offset 0, 0, 0.
    */
   public static List<int[]> cells(boolean foundry, int x, int y, int z, int facing) {
      List<int[]> cells = new ArrayList<>(foundry ? 60 : 41);

      for (int localX = -1; localX <= 1; localX++) {
         for (int localZ = foundry ? -3 : -1; localZ <= 1; localZ++) {
            for (int localY = 0; localY <= (foundry ? 3 : 4); localY++) {
               // the blast furnace keeps its centre column above the base hollow
               if (foundry || localX != 0 || localZ != 0 || localY <= 0) {
                  int worldX = localX;
                  int worldZ = localZ;
                  // Rotates the local offset for the facing: 3 mirrors both axes, 4 and 5 are
                  // opposite quarter turns, and 2 or any other value keeps it; local (1, -3)
                  // becomes (-3, -1) under 4.
                  switch (facing) {
                     case 2:
                     default:
                        break;
                     case 3:
                        worldX = -localX;
                        worldZ = -localZ;
                        break;
                     case 4:
                        worldX = localZ;
                        worldZ = -localX;
                        break;
                     case 5:
                        worldX = -localZ;
                        worldZ = localX;
                  }

                  cells.add(new int[]{x + worldX, y + localY, z + worldZ});
               }
            }
         }
      }

      return cells;
   }

   /**
    * All nine blocks under the 3-by-3 base must be loaded and be either one specific vanilla block
    * or solid on their top face; an unloaded block counts as failure.
    */
   public static boolean foundation(World world, int x, int y, int z) {
      for (int localX = -1; localX <= 1; localX++) {
         for (int localZ = -1; localZ <= 1; localZ++) {
            if (!world.func_72899_e(x + localX, y - 1, z + localZ)) {
               return false;
            }

            Block block = world.func_147439_a(x + localX, y - 1, z + localZ);
            if (block != Blocks.field_150438_bZ && !world.isSideSolid(x + localX, y - 1, z + localZ, ForgeDirection.UP)) {
               return false;
            }
         }
      }

      return true;
   }

   public static boolean canPlace(
      MCH_MetallurgyBlock block, World world, int x, int y, int z, int facing, EntityPlayer player, ItemStack held, int face
   ) {
      // Needs y of at least 1 and room for 4 (foundry) or 5 (blast furnace) levels from y upward
      // below the world height.
      if (y < 1 || y + (block.isFoundry() ? 4 : 5) > world.func_72800_K()) {
         return false;
      }

      if (!block.isFoundry() && !foundation(world, x, y, z)) {
         return false;
      }

      // Each cell must be loaded, replaceable, free of any tile entity, editable by the player
      // when one is given, and free of entities.
      for (int[] cell : cells(block.isFoundry(), x, y, z, facing)) {
         if (!world.func_72899_e(cell[0], cell[1], cell[2])) {
            return false;
         }

         Block old = world.func_147439_a(cell[0], cell[1], cell[2]);
         if (!old.isReplaceable(world, cell[0], cell[1], cell[2]) || world.func_147438_o(cell[0], cell[1], cell[2]) != null) {
            return false;
         }

         if (player != null && !player.func_82247_a(cell[0], cell[1], cell[2], face, held)) {
            return false;
         }

         AxisAlignedBB box = AxisAlignedBB.func_72330_a(
            cell[0], cell[1], cell[2], cell[0] + 1, cell[1] + 1, cell[2] + 1
         );
         if (!world.func_72855_b(box)) {
            return false;
         }
      }

      // The blast furnace's hollow centre above the base is not in cells, so it is checked
      // separately here, for replaceability only.
      if (!block.isFoundry()) {
         for (int support = 1; support <= 4; support++) {
            if (!world.func_147439_a(x, y + support, z).isReplaceable(world, x, y + support, z)) {
               return false;
            }
         }
      }

      return true;
   }

   public static boolean place(
      MCH_MetallurgyBlock block, World world, int x, int y, int z, int facing, EntityPlayer player, ItemStack held, int face
   ) {
      if (!canPlace(block, world, x, y, z, facing, player, held, face)) {
         return false;
      } else if (world.field_72995_K) {
         return true;
      } else {
         List<int[]> cells = cells(block.isFoundry(), x, y, z, facing);
         // Snapshot of every cell's block and metadata, index-matched to cells, used to undo a
         // partial build.
         Block[] oldBlocks = new Block[cells.size()];
         int[] oldMetadata = new int[cells.size()];

         for (int i = 0; i < cells.size(); i++) {
            int[] cell = cells.get(i);
            oldBlocks[i] = world.func_147439_a(cell[0], cell[1], cell[2]);
            oldMetadata[i] = world.func_72805_g(cell[0], cell[1], cell[2]);
         }

         // The controller goes in first with the facing as metadata, so its tile exists before any
         // part links to it.
         boolean ok = world.func_147465_d(x, y, z, block, facing, 3);
         MCH_MetallurgyTile tile = ok ? (MCH_MetallurgyTile)world.func_147438_o(x, y, z) : null;

         for (int[] cell : cells) {
            // Stops at the first failed write, leaving later cells untouched.
            if (!ok) {
               break;
            }

            if (cell[0] != x || cell[1] != y || cell[2] != z) {
               // Part metadata records the variant: 1 for foundry, 0 for blast furnace. A write
               // that succeeds but yields no part tile also counts as a failure.
               ok = world.func_147465_d(cell[0], cell[1], cell[2], MCH_Metallurgy.part, block.isFoundry() ? 1 : 0, 3);
               TileEntity part = world.func_147438_o(cell[0], cell[1], cell[2]);
               if (ok && part instanceof MCH_MetallurgyPartTile) {
                  ((MCH_MetallurgyPartTile)part).link(x, y, z, facing, block.isFoundry());
               } else {
                  ok = false;
               }
            }
         }

         if (ok && tile != null) {
            // On success the controller is marked formed and saved, and a block update is queued
            // so clients receive the new state.
            tile.formed = true;
            tile.func_70296_d();
            world.func_147471_g(x, y, z);
            return true;
         } else {
            if (tile != null) {
               // The controller tile is flagged as dismantling before the rollback overwrites its
               // cell.
               tile.dismantling = true;
            }

            // Walks the cells in reverse order and restores, with update flag 2, only cells that
            // now hold a part block, plus the controller cell.
            for (int i = cells.size() - 1; i >= 0; i--) {
               int[] cell = cells.get(i);
               if (world.func_147439_a(cell[0], cell[1], cell[2]) == MCH_Metallurgy.part
                  || cell[0] == x && cell[1] == y && cell[2] == z) {
                  world.func_147465_d(cell[0], cell[1], cell[2], oldBlocks[i], oldMetadata[i], 2);
               }
            }

            return false;
         }
      }
   }

   public static void removeParts(MCH_MetallurgyTile tile, int facing) {
      // Marks the controller as dismantling before any part is cleared.
      tile.dismantling = true;
      World world = tile.func_145831_w();

      // The machine type comes from the tile's class and the positions from the tile's own
      // coordinates, so facing must be the one used when the machine was placed.
      for (int[] cell : cells(
         tile instanceof MCH_FoundryTile, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, facing
      )) {
         if (world.func_72899_e(cell[0], cell[1], cell[2]) && world.func_147439_a(cell[0], cell[1], cell[2]) == MCH_Metallurgy.part) {
            TileEntity part = world.func_147438_o(cell[0], cell[1], cell[2]);
            // Only loaded part blocks whose tile reports belonging to this controller are set to
            // air; anything else in the footprint is left alone.
            if (part instanceof MCH_MetallurgyPartTile && ((MCH_MetallurgyPartTile)part).belongsTo(tile)) {
               world.func_147468_f(cell[0], cell[1], cell[2]);
            }
         }
      }
   }
}
