// Stand-in for Minecraft.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Unlike Minecraft, an air item does not count as empty here.
     */
    public boolean isEmpty() {
        return this.item == null || this.count <= 0;
    }

    public boolean is(Item item) {
        return this.count > 0 && this.item == item;
    }

    public int getCount() {
        return this.count;
    }

    public void shrink(int amount) {
        this.count -= amount;
    }

    @Override
    public String toString() {
        return this.count + " " + this.item;
    }
}
