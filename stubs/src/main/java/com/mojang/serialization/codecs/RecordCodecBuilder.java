// Stand-in of DataFixerUpper's RecordCodecBuilder, for a record of one field.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;

    public RecordCodecBuilder(MapCodec<F> field) {
        this.field = field;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static class Instance<O> {
        /**
         * Takes one field, where DataFixerUpper's group has overloads for many.
         */
        public <F> Group<O, F> group(RecordCodecBuilder<O, F> field) {
            return new Group<>(field.field);
        }

        public <T> T stable(T value) {
            return value;
        }
    }

    public record Group<O, F>(MapCodec<F> field) {
        public Codec<O> apply(Instance<O> instance, Function<F, O> constructor) {
            return json -> constructor.apply(field.decode(json));
        }
    }
}
