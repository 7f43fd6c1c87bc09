// Host stand-in for Minecraft 1.7.10's Block with Forge's hooks: not the game's code.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class Block {
   public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
   public static final Block.SoundType field_149777_j = new Block.SoundType("metal");
   private static final Random RANDOM = new Random();
   protected final Material field_149764_J;
   protected IIcon field_149761_L;
   private String unlocalizedName;
   private String textureName;
   private float hardness;
   private float resistance;
   private int lightValue;

   public Block(Material material) {
      this.field_149764_J = material;
   }

   public Block func_149663_c(String name) {
      this.unlocalizedName = name;
      return this;
   }

   public Block func_149658_d(String name) {
      this.textureName = name;
      return this;
   }

   public Block func_149711_c(float hardness) {
      this.hardness = hardness;
      return this;
   }

   public Block func_149752_b(float resistance) {
      this.resistance = resistance * 3.0F;
      return this;
   }

   /**
    * Ignores the sound and returns this unchanged, unlike the game, which stores it as the block's
    * step sound.
    */
   public Block func_149672_a(Block.SoundType sound) {
      return this;
   }

   public Block func_149715_a(float light) {
      this.lightValue = (int)(15.0F * light);
      return this;
   }

   public Block func_149722_s() {
      return this.func_149711_c(-1.0F);
   }

   public Block func_149675_a(boolean random) {
      return this;
   }

   public Block func_149647_a(CreativeTabs tab) {
      return this;
   }

   public String func_149739_a() {
      return "tile." + this.unlocalizedName;
   }

   public String func_149641_N() {
      return this.textureName;
   }

   public int func_149750_m() {
      return this.lightValue;
   }

   public int func_149645_b() {
      return 0;
   }

   public boolean func_149662_c() {
      return true;
   }

   public boolean func_149686_d() {
      return true;
   }

   public IIcon func_149691_a(int side, int meta) {
      return this.field_149761_L;
   }

   public void func_149651_a(IIconRegister register) {
      this.field_149761_L = register.func_94245_a(this.func_149641_N());
   }

   public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
      return false;
   }

   public void func_149695_a(World world, int x, int y, int z, Block block) {
   }

   public void func_149674_a(World world, int x, int y, int z, Random random) {
   }

   public void func_149726_b(World world, int x, int y, int z) {
   }

   public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
   }

   public int func_149745_a(Random random) {
      return 1;
   }

   public Item func_149650_a(int meta, Random random, int fortune) {
      return Item.func_150898_a(this);
   }

   public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
      ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
      for (int i = this.func_149745_a(RANDOM); i > 0; --i) {
         Item item = this.func_149650_a(metadata, RANDOM, fortune);
         if (item != null) {
            drops.add(new ItemStack(item));
         }
      }
      return drops;
   }

   /** dropBlockAsItem(world, x, y, z, meta, fortune) */
   public final void func_149697_b(World world, int x, int y, int z, int meta, int fortune) {
      this.func_149690_a(world, x, y, z, meta, 1.0F, fortune);
   }

   /**
    * Ignores chance, so every drop is spawned, while the game keeps each drop only when a random
    * float is at most chance.
    */
   public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune) {
      if (!world.field_72995_K) {
         for (ItemStack stack : this.getDrops(world, x, y, z, meta, fortune)) {
            this.func_149642_a(world, x, y, z, stack);
         }
      }
   }

   public void func_149642_a(World world, int x, int y, int z, ItemStack stack) {
      if (!world.field_72995_K && stack != null) {
         // Spawns the item at the block's exact centre, unlike the game, which adds a random
         // offset and a pickup delay.
         world.func_72838_d(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, stack));
      }
   }

   /** harvestBlock: the drops of a block that a player broke. */
   public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int meta) {
      // Only drops the items; the game also counts the mined stat, adds exhaustion and handles
      // silk touch.
      this.func_149697_b(world, x, y, z, meta, 0);
   }

   public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
      return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
   }

   public boolean isReplaceable(IBlockAccess world, int x, int y, int z) {
      return this.field_149764_J.func_76222_j();
   }

   public boolean isAir(IBlockAccess world, int x, int y, int z) {
      return this.field_149764_J == Material.field_151579_a;
   }

   public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side) {
      return this.func_149662_c();
   }

   public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest) {
      return world.func_147468_f(x, y, z);
   }

   public boolean hasTileEntity(int meta) {
      return this instanceof ITileEntityProvider;
   }

   public TileEntity createTileEntity(World world, int meta) {
      // Casts without a check, so a block that is not an ITileEntityProvider throws here, while
      // Forge returns null.
      return ((ITileEntityProvider)this).func_149915_a(world, meta);
   }

   public static class SoundType {
      public final String field_150501_a;

      public SoundType(String name) {
         this.field_150501_a = name;
      }
   }
}
