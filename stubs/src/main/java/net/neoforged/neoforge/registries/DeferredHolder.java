// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> supplier;
    private T value;

    DeferredHolder(ResourceLocation id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    void register(Registry<R> registry) {
        // Keeps the returned object itself; NeoForge's holder looks up its key in the registry.
        this.value = registry.register(this.id, this.supplier.get());
    }

    @Override
    public T get() {
        if (this.value == null) {
            throw new IllegalStateException("Not registered yet: " + this.id);
        }
        return this.value;
    }
}
