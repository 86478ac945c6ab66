/*
 * Contract for a type system that answers questions about types, and builds types, expressed
 * through the empty marker interfaces of this package. It extends TypeEquality, so an
 * implementation also decides whether simple types are equal. Its methods are boolean predicates,
 * accessors for arguments, parameters, bounds and supertypes, and conversions and builders that
 * return marker types. Results annotated @Nullable must be null-checked by callers. It reuses
 * CaptureStatus from Kotlin reflection's internal package, and reports variance as this package's
 * TypeVariance.
 */
package com.gardarix;

import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeSystemContext extends TypeEquality {
    boolean isAbstractType(@NotNull TypeMarker typeMarker);

    @NotNull
    TypeBase withNullability(@NotNull TypeBase typeBase, boolean nullable);

    boolean isMarkedNullable(@NotNull SimpleType simpleType);

    @NotNull
    TypeBase intersectTypes(@NotNull List<? extends TypeBase> list);

    @NotNull
    Collection<TypeBase> getSupertypes(@NotNull TypeMarker typeMarker);

    /**
     * The result is a List that may be null rather than only empty, so check for null before
     * iterating.
     */
    @Nullable
    List<SimpleType> findCorrespondingSupertypes(@NotNull SimpleType simpleType, @NotNull TypeMarker typeMarker);

    @NotNull
    TypeMarker getTypeConstructorOf(@NotNull TypeBase typeBase);

    @NotNull
    ArgumentContainer getArguments(@NotNull SimpleType simpleType);

    /**
     * The result is a TypeVariance; VarianceMapper converts Kotlin's Variance into the same enum.
     */
    @NotNull
    TypeVariance getVariance(@NotNull TypeParameterMarker typeParameterMarker);

    int getArgumentsCount(@NotNull TypeBase typeBase);

    boolean isInlineClass(@NotNull ClassLikeType classLikeType);

    boolean isIntegerLiteral(@NotNull TypeBase typeBase);

    /**
     * Counts parameters from an ArgumentContainer, whereas getConstructorParametersCount takes a
     * TypeMarker.
     */
    int getParametersCount(@NotNull ArgumentContainer argumentContainer);

    boolean isAnyConstructor(@NotNull TypeMarker typeMarker);

    boolean isDenotable(@NotNull TypeMarker typeMarker);

    @NotNull
    SimpleType getLowerBound(@NotNull TypeVariableMarker typeVariableMarker);

    boolean isNotNullable(@NotNull SimpleType simpleType);

    @NotNull
    TypeArgument getArgumentFromContainer(@NotNull ArgumentContainer argumentContainer, int i);

    boolean isPrimitiveClass(@NotNull ClassLikeType classLikeType);

    boolean isPrimitiveSimpleType(@NotNull SimpleType simpleType);

    @NotNull
    TypeArgument getArgumentAt(@NotNull TypeBase typeBase, int i);

    boolean isNothing(@NotNull TypeBase typeBase);

    boolean isIntersection(@NotNull TypeMarker typeMarker);

    @NotNull
    TypeBase getTypeOf(@NotNull TypeArgument typeArgument);

    boolean isNothingConstructor(@NotNull TypeMarker typeMarker);

    /**
     * May return null by its annotation, so callers cannot assume a mode-adjusted type always
     * exists.
     */
    @Nullable
    SimpleType withMode(@NotNull SimpleType simpleType, @NotNull TypeCheckMode mode);

    @NotNull
    SimpleType getUpperBound(@NotNull StarProjection starProjection);

    @Nullable
    TypeParameterMarker asTypeParameter(@NotNull TypeMarker typeMarker);

    @NotNull
    SimpleType getLowerBoundOf(@NotNull StarProjection starProjection);

    boolean isSingleClassifier(@NotNull TypeMarker typeMarker);

    @NotNull
    TypeMarker getTypeConstructor(@NotNull SimpleType simpleType);

    @NotNull
    Collection<TypeBase> getSupertypesOf(@NotNull SimpleType simpleType);

    @Nullable
    SimpleType asSimpleType(@NotNull TypeBase typeBase);

    @Nullable
    TypeArgument getArgumentAtIndex(@NotNull SimpleType simpleType, int i);

    @NotNull
    SimpleType withNullabilityOf(@NotNull SimpleType simpleType, boolean z);

    @NotNull
    SimpleType makeDefinitelyNotNull(@NotNull TypeBase typeBase);

    @Nullable
    ClassLikeType asClassifier(@NotNull SimpleType simpleType);

    /**
     * Ties implementations to Kotlin reflection's internal CaptureStatus type.
     */
    @NotNull
    CaptureStatus getCaptureStatus(@NotNull SimpleType simpleType);

    @NotNull
    TypeBase makeNullable(@NotNull TypeBase typeBase);

    @NotNull
    TypeProjection getAbbreviation(@NotNull ClassLikeType classLikeType);

    boolean isNullableType(@NotNull TypeBase typeBase);

    boolean isStarProjection(@NotNull TypeBase typeBase);

    boolean areEqualTypeConstructors(@NotNull TypeMarker typeMarker, @NotNull TypeMarker typeMarker2);

    boolean isCapturedType(@NotNull SimpleType simpleType);

    boolean isUnitType(@NotNull TypeBase typeBase);

    @NotNull
    TypeCheckMode getCheckMode(@NotNull ClassLikeType classLikeType);

    boolean hasBoundOn(@NotNull TypeParameterMarker typeParameterMarker, @Nullable TypeMarker typeMarker);

    @NotNull
    SimpleType lowerType(@NotNull TypeBase typeBase);

    boolean isDefinitelyNotNullType(@NotNull SimpleType simpleType);

    @NotNull
    TypeParameterMarker getParameterOf(@NotNull TypeMarker typeMarker, int i);

    /**
     * The result is a CaptureMarker, which is also a StarProjection, or null.
     */
    @Nullable
    CaptureMarker asCaptureType(@NotNull StarProjection starProjection);

    boolean isPrimitiveType(@NotNull TypeBase typeBase);

    @NotNull
    TypeArgument asTypeArgument(@NotNull TypeBase typeBase);

    boolean isStarArgument(@NotNull TypeArgument typeArgument);

    @Nullable
    TypeBase getInlinedUnderlyingType(@NotNull ClassLikeType classLikeType);

    boolean isTypeVariable(@NotNull SimpleType simpleType);

    boolean isError(@NotNull TypeBase typeBase);

    @Nullable
    TypeParameterMarker getTypeParameterOfSubtype(@NotNull DefinitelyNotNullMarker definitelyNotNullMarker);

    boolean isStubType(@NotNull TypeMarker typeMarker);

    @NotNull
    TypeVariance getProjectionVariance(@NotNull TypeArgument typeArgument);

    boolean isInlineClassType(@NotNull TypeBase typeBase);

    @Nullable
    TypeVariableMarker asTypeVariable(@NotNull SimpleType simpleType);

    int getConstructorParametersCount(@NotNull TypeMarker typeMarker);

    /**
     * Converts a TypeProjection into a TypeArgument, the element type that TypeList holds.
     */
    @NotNull
    TypeArgument createTypeArgument(@NotNull TypeProjection typeProjectionBase);

    /**
     * Returns a StarProjection-typed value or null.
     */
    @Nullable
    StarProjection asFlexibleType(@NotNull TypeBase typeBase);
}
