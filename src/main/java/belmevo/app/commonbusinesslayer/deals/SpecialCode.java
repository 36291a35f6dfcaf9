/*
 * Type-level annotation kept at runtime, so reflection can read the status codes it attaches to a
 * class; the list defaults to an empty array. The nested Defaults singleton is reached through the
 * DEFAULT constant. It exposes the fixed set {-1, -2, -3}, which is the union of the codes used by
 * the ReservedCode classes.
 */
package belmevo.app.commonbusinesslayer.deals;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * 这些状态码是特殊的code ,需要特殊对待
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SpecialCode {
    int[] specialCodes() default {};

    final class Defaults {
        static final Defaults INSTANCE = new Defaults();

        private static final Set<Integer> SPECIAL_CODES = SetsKt.setOf(
                new Integer[]{-1, -2, -3}
        );

        private Defaults() {
        }

        public final Set<Integer> getSpecialCodes() {
            return SPECIAL_CODES;
        }
    }

    SpecialCode.Defaults DEFAULT = SpecialCode.Defaults.INSTANCE;

}
