/*
 * Places an invisible block that gives off full light. It drops nothing when broken, counts as air
 * and as replaceable, has no collision box and cannot be targeted. Its light is recomputed as soon
 * as it is placed.
 */
package norsabex.light;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockLight extends Block
{
    private IIcon icon;

    public BlockLight()
    {
        // The 1.0 light value is the highest block light level. The block is unbreakable and has a
        // 6.0E6 resistance, and passing null keeps it off every creative tab.
        super(Material.field_151576_e);
        this.func_149715_a(1.0F);
        this.func_149722_s();
        this.func_149752_b(6.0E6F);
        this.func_149675_a(false);
        this.func_149647_a(null);
    }

    /**
     * Breaking it yields nothing: the drop count is zero, the dropped item is null, and the drop,
     * item-spawn and experience hooks below do nothing or return zero.
     */
    public int func_149745_a(Random random)
    {
        return 0;
    }

    public Item func_149650_a(int meta, Random random, int fortune)
    {
        return null;
    }

    public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune) {}

    public void func_149642_a(World world, int x, int y, int z, ItemStack stack) {}

    public void func_149657_c(World world, int x, int y, int z, int amount) {}

    public int getExpDrop(IBlockAccess world, int data, int fortune)
    {
        return 0;
    }

    /**
     * Returning false means an explosion drops nothing for this block.
     */
    public boolean func_149659_a(Explosion explosion)
    {
        return false;
    }

    /**
     * A render type of -1 means the world renderer never draws the block.
     */
    public int func_149645_b()
    {
        return -1;
    }

    public boolean func_149662_c()
    {
        return false;
    }

    public boolean func_149686_d()
    {
        return false;
    }

    /**
     * Reporting the block as replaceable and as air lets other blocks be placed into its space.
     */
    public boolean isReplaceable(IBlockAccess world, int x, int y, int z)
    {
        return true;
    }

    public boolean isAir(IBlockAccess world, int x, int y, int z)
    {
        return true;
    }

    /**
     * A null box here, no boxes added below and the two false checks after them mean entities pass
     * through it and the player's cursor never selects it.
     */
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
    {
        return null;
    }

    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {}

    public boolean func_149703_v()
    {
        return false;
    }

    public boolean func_149678_a(int meta, boolean fullHit)
    {
        return false;
    }

    @SideOnly(Side.CLIENT)

    /**
     * When this method is called, your block should register all the icons it needs with the given IconRegister. This
     * is the only chance you get to register icons.
     */
    public void func_149651_a(IIconRegister iconRegister)
    {
        this.icon = iconRegister.func_94245_a("norsabex:lightblock");
    }

    @SideOnly(Side.CLIENT)

    /**
     * From the specified side and block metadata retrieves the blocks texture. Args: side, metadata
     */
    public IIcon func_149691_a(int side, int meta)
    {
        return this.icon;
    }

    /**
     * On placement it marks the position for an update and recomputes block light there, so the
     * light shows at once.
     */
    public void func_149726_b(World world, int x, int y, int z)
    {
        world.func_147471_g(x, y, z);
        world.func_147463_c(EnumSkyBlock.Block, x, y, z);
    }
}
