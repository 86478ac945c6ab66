package com.calmevel;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import org.jetbrains.annotations.NotNull;

/**
 * Entries come from the supplied descriptor list; this subclass only changes how emptiness is
 * reported.
 */
public final class LazyEntryProvider extends DeserializedAnnotations {

	/**
	 * Constructor.
	 *
	 * @param storageManager is the model for defining how data is managed or stored.
	 * @param computable supplies the list of descriptors when requested.
	 */
	public LazyEntryProvider(@NotNull StorageManager storageManager, @NotNull Function0<? extends List<? extends AnnotationDescriptor>> computable) {
		super(storageManager, computable);
	}

	/**
	 * Always reports a non-empty set of entries.
	 *
	 * @return always <code>false</code>.
	 */
	@Override
	public boolean isEmpty() {
		// Answers without running the computable, so checking emptiness never forces the list to
		// be built.
		return false;
	}

}
