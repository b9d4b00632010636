/*
 * Exposes the sortingBy property of Settings as a Kotlin property reference, with one shared
 * KProperty1 instance created when the class is initialized.
 */
package pl.weldevo.recorder.player;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

import pl.weldevo.recorder.settings2.Settings;

final class SortingByProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE;

    @Override
    public String getName() {
        return "sortingBy";
    }

    @Override
    public Object get(Object it) {
        return (((Settings) it)).getSortingBy();
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Settings.class);
    }

    @Override
    public String getSignature() {
        // JVM descriptor of the getter: no arguments and a primitive int result, which get boxes
        // to an Integer.
        return "getSortingBy()I";
    }

    static {
        SortingByProperty property = new SortingByProperty();
        INSTANCE = property;
    }
}
