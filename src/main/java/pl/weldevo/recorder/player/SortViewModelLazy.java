package pl.weldevo.recorder.player;

import androidx.lifecycle.l0;
import androidx.lifecycle.q0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the SortViewModel for the given owner when the fragment's lazy delegate is first read.
 */
public final class SortViewModelLazy extends Lambda implements Function0<l0> {

	final q0 owner;

	/**
	 * SortFragment passes null for both the qualifier and the parameters.
	 */
	final f.a.c.k.a qualifier;

	final Function0 parameters;

	public SortViewModelLazy(q0 owner, f.a.c.k.a qualifier, Function0 parameters) {
		super(0);
		this.owner = owner;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final l0 invoke() {
		return f.a.b.a.e.a.a.a(this.owner, Reflection.getOrCreateKotlinClass(SortViewModel.class), this.qualifier, this.parameters);
	}

}
