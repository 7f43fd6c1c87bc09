// Host stand-in for Minecraft 1.7.10's World: keeps blocks, metadata and tile entities, runs scheduled updates and
// ticks. A server world may have a client copy, to which markBlockForUpdate hands blocks and description packets.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.util.ForgeDirection;

public class World implements IBlockAccess {
   public final boolean field_72995_K;
   /** The client's copy of this server world, or null. */
   public World client;
   public final List<Entity> field_72996_f = new ArrayList<Entity>();
   public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
   public final Random field_73012_v = new Random();
   private final Map<Long, Block> blocks = new LinkedHashMap<Long, Block>();
   private final Map<Long, Integer> metadata = new LinkedHashMap<Long, Integer>();
   private final Map<Long, TileEntity> tiles = new LinkedHashMap<Long, TileEntity>();
   private final List<Object[]> scheduled = new ArrayList<Object[]>();
   private long time;

   public World(boolean remote) {
      this.field_72995_K = remote;
   }

   private static long key(int x, int y, int z) {
      return ((long)x & 0x3FFFFFF) << 38 | ((long)z & 0x3FFFFFF) << 12 | (long)y & 0xFFF;
   }

   public Block func_147439_a(int x, int y, int z) {
      Block block = this.blocks.get(key(x, y, z));
      return block == null ? Blocks.field_150350_a : block;
   }

   public int func_72805_g(int x, int y, int z) {
      Integer meta = this.metadata.get(key(x, y, z));
      return meta == null ? 0 : meta;
   }

   public TileEntity func_147438_o(int x, int y, int z) {
      return this.tiles.get(key(x, y, z));
   }

   public boolean func_72899_e(int x, int y, int z) {
      // Only y is checked, so every x and z counts as loaded; Minecraft also needs the chunk
      // there.
      return y >= 0 && y < 256;
   }

   public int func_72800_K() {
      return 256;
   }

   public long func_82737_E() {
      return this.time;
   }

   public boolean func_72855_b(AxisAlignedBB box) {
      // Always true; Minecraft returns false when a live entity that blocks placement is in the
      // box.
      return true;
   }

   public boolean isSideSolid(int x, int y, int z, ForgeDirection side) {
      return this.func_147439_a(x, y, z).isSideSolid(this, x, y, z, side);
   }

   public boolean func_147449_b(int x, int y, int z, Block block) {
      return this.func_147465_d(x, y, z, block, 0, 3);
   }

   /**
    * setBlock: the old block's breakBlock runs (on the server) and its tile entity goes; a block with a tile entity
    * gets a new one, then onBlockAdded. Flag 1 notifies the neighbours, flag 2 sends the change to the client.
    */
   public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
      if (!this.func_72899_e(x, y, z)) {
         return false;
      }
      long key = key(x, y, z);
      Block old = this.func_147439_a(x, y, z);
      int oldMeta = this.func_72805_g(x, y, z);
      this.blocks.put(key, block);
      this.metadata.put(key, meta);
      if (old != block) {
         if (!this.field_72995_K) {
            old.func_149749_a(this, x, y, z, old, oldMeta);
         }
         this.func_147475_p(x, y, z);
         if (block.hasTileEntity(meta)) {
            this.func_147455_a(x, y, z, block.createTileEntity(this, meta));
         }
         if (!this.field_72995_K) {
            block.func_149726_b(this, x, y, z);
         }
      }
      if ((flags & 1) != 0) {
         for (ForgeDirection side : ForgeDirection.VALID_DIRECTIONS) {
            int nx = x + side.offsetX, ny = y + side.offsetY, nz = z + side.offsetZ;
            // Neighbours receive the new block, on the client too; Minecraft passes the old block
            // and notifies only on the server.
            this.func_147439_a(nx, ny, nz).func_149695_a(this, nx, ny, nz, block);
         }
      }
      if ((flags & 2) != 0) {
         this.func_147471_g(x, y, z);
      }
      // True even when block and metadata were already these; Minecraft then returns false and
      // notifies nothing.
      return true;
   }

   public boolean func_147468_f(int x, int y, int z) {
      return this.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
   }

   /** Breaks a block: drops its items when asked, then air. */
   public boolean func_147480_a(int x, int y, int z, boolean drop) {
      Block block = this.func_147439_a(x, y, z);
      if (block == Blocks.field_150350_a) {
         return false;
      }
      if (drop) {
         block.func_149697_b(this, x, y, z, this.func_72805_g(x, y, z), 0);
      }
      return this.func_147468_f(x, y, z);
   }

   public void func_147455_a(int x, int y, int z, TileEntity tile) {
      this.func_147475_p(x, y, z);
      tile.func_145834_a(this);
      tile.field_145851_c = x;
      tile.field_145848_d = y;
      tile.field_145849_e = z;
      // Stored whatever block stands here; Minecraft keeps a tile entity only where the block has
      // one.
      this.tiles.put(key(x, y, z), tile);
      tile.func_145829_t();
   }

   public void func_147475_p(int x, int y, int z) {
      TileEntity tile = this.tiles.remove(key(x, y, z));
      if (tile != null) {
         tile.func_145843_s();
      }
   }

   /** Sends the block, its metadata and its tile's description packet to the client copy. */
   public void func_147471_g(int x, int y, int z) {
      if (this.client == null) {
         return;
      }
      this.client.func_147465_d(x, y, z, this.func_147439_a(x, y, z), this.func_72805_g(x, y, z), 0);
      TileEntity tile = this.func_147438_o(x, y, z);
      TileEntity copy = this.client.func_147438_o(x, y, z);
      Packet packet = tile == null ? null : tile.func_145844_m();
      if (packet instanceof S35PacketUpdateTileEntity && copy != null) {
         copy.onDataPacket(null, (S35PacketUpdateTileEntity)packet);
      }
   }

   public void func_147464_a(int x, int y, int z, Block block, int delay) {
      this.func_147446_b(x, y, z, block, delay, 0);
   }

   /** A position and block already waiting are not scheduled twice. */
   public void func_147446_b(int x, int y, int z, Block block, int delay, int priority) {
      for (Object[] tick : this.scheduled) {
         if ((Long)tick[0] == key(x, y, z) && tick[4] == block) {
            return;
         }
      }
      // The priority argument is ignored, so due updates run in scheduling order rather than
      // Minecraft's time-then-priority order.
      this.scheduled.add(new Object[]{key(x, y, z), x, y, z, block, this.time + delay});
   }

   public boolean func_147463_c(EnumSkyBlock type, int x, int y, int z) {
      // No light is recalculated here.
      return true;
   }

   public boolean func_72838_d(Entity entity) {
      // Always accepted, without Minecraft's loaded-chunk check or Forge's join event, either of
      // which can refuse an entity.
      this.field_72996_f.add(entity);
      if (entity instanceof EntityPlayer) {
         this.field_73010_i.add((EntityPlayer)entity);
      }
      return true;
   }

   /** One tick: the time moves on, the due scheduled updates, then every tile entity that updates, then the players' open containers. */
   public void tick() {
      ++this.time;
      List<Object[]> due = new ArrayList<Object[]>();
      for (Iterator<Object[]> it = this.scheduled.iterator(); it.hasNext();) {
         Object[] tick = it.next();
         if ((Long)tick[5] <= this.time) {
            due.add(tick);
            it.remove();
         }
      }
      for (Object[] tick : due) {
         int x = (Integer)tick[1], y = (Integer)tick[2], z = (Integer)tick[3];
         if (this.func_147439_a(x, y, z) == tick[4]) {
            ((Block)tick[4]).func_149674_a(this, x, y, z, this.field_73012_v);
         }
      }
      for (TileEntity tile : new ArrayList<TileEntity>(this.tiles.values())) {
         if (!tile.func_145837_r() && tile.canUpdate()) {
            tile.func_145845_h();
         }
      }
      for (EntityPlayer player : this.field_73010_i) {
         if (player.field_71070_bA != null) {
            player.field_71070_bA.func_75142_b();
         }
      }
      if (this.client != null) {
         this.client.tick();
      }
   }
}
