/*
 * A two-argument function object that Koin calls with a scope and definition parameters to build a
 * BaseGdprViewModel. The single INSTANCE is shared, but each call creates a new view model; the
 * parameters are only checked for null.
 */
package pl.weldevo.recorder;

import android.app.Application;
import android.content.Context;

import app.gdpr.BaseGdprViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the consent step's view model with the application that keeps the answer.
 */
final class GdprViewModelFactory extends Lambda<BaseGdprViewModel>
        implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, BaseGdprViewModel> {
    public static final GdprViewModelFactory INSTANCE = new GdprViewModelFactory();

    GdprViewModelFactory() {
        // 2 is the function's arity.
        super(2);
    }

    @Override
    public final BaseGdprViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The view model takes the Application, reached through the Context that the scope
        // resolves.
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new BaseGdprViewModel((Application) context.getApplicationContext());
    }
}
