/*
 * Builds kotlin-reflect implementation objects from compiled function and property references.
 * Each reference method first resolves the owner container, then builds the matching Impl from the
 * reference's name and signature. The 0- and 1-receiver properties and functions also get the
 * bound receiver. Class and package lookups go to the shared caches in CachesKt. Lambda rendering
 * tries the reflected function first and falls back to the base factory's text.
 */
package reflect

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2
import kotlin.reflect.jvm.internal.CachesKt
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.KProperty2Impl
import kotlin.reflect.jvm.internal.ReflectionObjectRenderer
import kotlin.reflect.jvm.reflect

open class KotlinReflectionFactory : ReflectionFactory() {
	private fun getDeclarationContainer(reference: CallableReference): KDeclarationContainerImpl {
		val owner = reference.owner
		// An owner that is already a KDeclarationContainerImpl is used as is. Any other owner gets
		// the single shared fallback container.
		return if (owner is KDeclarationContainerImpl) {
			owner
		} else kotlin.reflect.jvm.internal.a_2.p
		
	}
	
	override fun function(reference: FunctionReference): KFunction<*> {
		return KFunctionImpl(getDeclarationContainer(reference), reference.name, reference.signature, reference.boundReceiver)
	}
	
	override fun getOrCreateKotlinClass(o: Class<*>): KClass<*> {
		return CachesKt.getOrCreateKotlinClass(o)
	}
	
	override fun getOrCreateKotlinPackage(jClass: Class<*>, str: String): KDeclarationContainer {
		return CachesKt.getOrCreateKotlinPackage(jClass)
	}
	
	override fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> {
		return KMutableProperty1Impl(getDeclarationContainer(reference), reference.name, reference.signature, reference.boundReceiver)
	}
	
	override fun property0(reference: PropertyReference0): KProperty0<*> {
		return KProperty0Impl(getDeclarationContainer(reference), reference.name, reference.signature, reference.boundReceiver)
	}
	
	override fun property1(reference: PropertyReference1): KProperty1<*, *> {
		return KProperty1Impl(getDeclarationContainer(reference), reference.name, reference.signature, reference.boundReceiver)
	}
	
	override fun property2(reference: PropertyReference2): KProperty2<*, *, *> {
		// Unlike the other builders, this one passes no bound receiver.
		return KProperty2Impl(getDeclarationContainer(reference), reference.name, reference.signature)
	}
	
	override fun renderLambdaToString(lambda: Lambda): String {
		// Forwards to the FunctionBase overload, so both entry points render the same text.
		return renderLambdaToString(lambda as FunctionBase<*>)
	}
	
	override fun renderLambdaToString(lambda: FunctionBase<*>): String {
		// reflect() returns null when the lambda has no readable metadata. In that case, or when
		// the conversion below returns null, the base factory's rendering is returned.
		val function = lambda.reflect()
		if (function != null) {
			val simpleFunction = ReceiptDaoImpl.asFunctionImpl(function)
			if (simpleFunction != null) {
				return ReflectionObjectRenderer.INSTANCE.e(simpleFunction.m())
			}
		}
		return super.renderLambdaToString(lambda)
	}
}
