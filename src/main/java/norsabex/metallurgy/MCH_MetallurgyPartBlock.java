/*
 * Fills every position of a formed blast furnace or foundry except the controller, and each one
 * holds an MCH_MetallurgyPartTile that records its owner. Metadata 1 marks a foundry part and any
 * other value a blast furnace part, which sets the icon and the pick-block. Clicks are handed to
 * the controller's block, and breaking a part breaks the controller. A neighbour change schedules
 * a tick that lets the tile check its owner, or removes the block when the tile is missing.
 */
package norsabex.metallurgy;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class MCH_MetallurgyPartBlock extends BlockContainer {
    public MCH_MetallurgyPartBlock() {
        super(Material.field_151573_f);
        func_149663_c("norsabex.metallurgy_part");
        func_149658_d("norsabex:blast_furnace");
        func_149711_c(5.0F);
        func_149752_b(10.0F);
        func_149672_a(field_149777_j);
    }

    public int func_149645_b() {
        return -1;
    }

    public boolean func_149662_c() {
        return false;
    }

    public boolean func_149686_d() {
        return false;
    }

    public TileEntity func_149915_a(World world, int meta) {
        return new MCH_MetallurgyPartTile();
    }

    public IIcon func_149691_a(int side, int meta) {
        // Borrows the owning machine's icon for this side at meta 0, so a part looks like the
        // block it belongs to.
        return (meta == 1 ? MCH_Metallurgy.foundry : MCH_Metallurgy.blastFurnace).func_149691_a(side, 0);
    }

    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
        // Parts drop nothing and cannot be silk-harvested; items come only from the controller
        // break further down.
        return new ArrayList<>();
    }

    public boolean canSilkHarvest(World world, EntityPlayer player, int x, int y, int z, int metadata) {
        return false;
    }

    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player) {
        return new ItemStack(world.func_72805_g(x, y, z) == 1 ? MCH_Metallurgy.foundry : MCH_Metallurgy.blastFurnace);
    }

    private MCH_MetallurgyPartTile part(World world, int x, int y, int z) {
        TileEntity tile = world.func_147438_o(x, y, z);
        return tile instanceof MCH_MetallurgyPartTile ? (MCH_MetallurgyPartTile) tile : null;
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX,
            float hitY, float hitZ) {
        // Sneaking returns false. The client answers true without a lookup. The server hands the
        // click to the controller's block at the controller's coordinates, and with no valid
        // controller the click is refused.
        if (player.func_70093_af()) {
            return false;
        } else if (world.field_72995_K) {
            return true;
        } else {
            MCH_MetallurgyPartTile part = part(world, x, y, z);
            MCH_MetallurgyTile tile = part == null ? null : part.controller();
            return tile != null && tile.func_145838_q().func_149727_a(world, tile.field_145851_c, tile.field_145848_d,
                    tile.field_145849_e, player, side, hitX, hitY, hitZ);
        }
    }

    public void func_149695_a(World world, int x, int y, int z, Block block) {
        if (!world.field_72995_K) {
            // A neighbour change queues a tick one step later instead of checking at once;
            // func_149674_a does the check.
            world.func_147464_a(x, y, z, this, 1);
        }
    }

    public void func_149674_a(World world, int x, int y, int z, Random random) {
        // When a part tile exists, the tile decides whether to stay; when none exists, the server
        // removes the block.
        MCH_MetallurgyPartTile part = part(world, x, y, z);
        if (part != null) {
            part.validateOwner();
        } else if (!world.field_72995_K) {
            world.func_147468_f(x, y, z);
        }
    }

    public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest) {
        MCH_MetallurgyPartTile part = part(world, x, y, z);
        MCH_MetallurgyTile controller = part == null ? null : part.controller();
        // Skipped while controller.dismantling is set, so a part removed during that phase does
        // not start another break of the controller. Otherwise, a player with field_75098_d set
        // removes the controller through func_147468_f, and any other player breaks it through
        // func_147480_a with true.
        if (!world.field_72995_K && controller != null && !controller.dismantling) {
            if (player != null && player.field_71075_bZ.field_75098_d) {
                world.func_147468_f(controller.field_145851_c, controller.field_145848_d, controller.field_145849_e);
            } else {
                world.func_147480_a(controller.field_145851_c, controller.field_145848_d, controller.field_145849_e,
                        true);
            }
        }

        // The position is checked again after the controller calls above, which change the world,
        // before it is cleared.
        if (world.func_147439_a(x, y, z) == this) {
            world.func_147468_f(x, y, z);
        }

        return true;
    }

    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        // Covers removals that do not go through removedByPlayer. The tile is read before super
        // because BlockContainer's version removes it, and the same dismantling guard applies.
        MCH_MetallurgyPartTile part = part(world, x, y, z);
        MCH_MetallurgyTile controller = part == null ? null : part.controller();
        if (!world.field_72995_K && controller != null && !controller.dismantling) {
            world.func_147480_a(controller.field_145851_c, controller.field_145848_d, controller.field_145849_e, true);
        }

        super.func_149749_a(world, x, y, z, block, meta);
    }
}
