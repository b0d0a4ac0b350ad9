// Stand-in for NeoForge.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceLocation tabKey;
    private final List<Item> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey) {
        this.tabKey = tabKey;
    }

    /**
     * The key is a plain ResourceLocation here; NeoForge gives the tab's ResourceKey.
     */
    public ResourceLocation getTabKey() {
        return this.tabKey;
    }

    public void accept(Item item) {
        this.entries.add(item);
    }

    public List<Item> getEntries() {
        return this.entries;
    }
}
