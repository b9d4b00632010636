/*
 * Builds the SortViewModel for SortFragment's lazy delegate: invoke asks Koin for a SortViewModel
 * held by the owner's ViewModelStore, passing the stored qualifier and parameter function.
 */
package pl.weldevo.recorder.player;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SortViewModelLazy extends Lambda<ViewModel> implements Function0<ViewModel> {

	final ViewModelStoreOwner owner;

	final org.koin.core.qualifier.Qualifier qualifier;

	final Function0 parameters;

	public SortViewModelLazy(ViewModelStoreOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
		// Arity 0, matching Function0.
		super(0);
		this.owner = owner;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final ViewModel invoke() {
		// Called by the lazy on first access; SortFragment passes null qualifier and parameters.
		return org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel(this.owner, this.qualifier, null, Reflection.getOrCreateKotlinClass(SortViewModel.class), this.parameters);
	}

}
