// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

// Creates its entries only when the host posts the RegisterEvent of its registry.
public record DeferredRegister<T>(Registry<T> registry, String namespace, List<DeferredHolder<T, ?>> holders) {
    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace, new ArrayList<>());
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(ResourceLocation.fromNamespaceAndPath(this.namespace, name), supplier);
        this.holders.add(holder);
        return holder;
    }

    /**
     * Unlike NeoForge, a second call adds another listener instead of throwing, and duplicate
     * names are not rejected.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistry() == this.registry) {
                this.holders.forEach(holder -> holder.register(this.registry));
            }
        });
    }
}
