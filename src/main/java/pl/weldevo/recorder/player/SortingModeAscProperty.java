/*
 * Exposes the sortingModeAsc property of Settings as a Kotlin property reference, and INSTANCE is
 * the one shared KProperty1, built in the static initializer.
 */
package pl.weldevo.recorder.player;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

import pl.weldevo.recorder.settings2.Settings;

final class SortingModeAscProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE;

    @Override
    public String getName() {
        return "sortingModeAsc";
    }

    @Override
    public Object get(Object it) {
        return (((Settings) it)).getSortingModeAsc();
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Settings.class);
    }

    @Override
    public String getSignature() {
        // JVM descriptor of the getter: no arguments and a primitive boolean result, which get
        // boxes to a Boolean before returning it as Object.
        return "getSortingModeAsc()Z";
    }

    static {
        SortingModeAscProperty property = new SortingModeAscProperty();
        INSTANCE = property;
    }
}
