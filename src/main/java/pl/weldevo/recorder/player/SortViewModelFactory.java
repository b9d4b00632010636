/*
 * Supplies the SortViewModel for a ViewModelStoreOwner through Koin as a zero-argument Kotlin
 * function, which ListenFragment wraps in a lazy delegate so the lookup runs only on first access.
 */
package pl.weldevo.recorder.player;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SortViewModelFactory extends Lambda implements Function0 {
   final ViewModelStoreOwner storeOwner;
   final org.koin.core.qualifier.Qualifier qualifier;
   final Function0 parameters;

   /**
    * Each call asks Koin for the SortViewModel scoped to storeOwner, forwarding qualifier and
    * parameters as given.
    */
   @Override
   public final ViewModel invoke() {
      return org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel(this.storeOwner, this.qualifier, null, Reflection.getOrCreateKotlinClass(SortViewModel.class), this.parameters);
   }

   public SortViewModelFactory(ViewModelStoreOwner storeOwner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
      super(0);
      this.storeOwner = storeOwner;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }
}
