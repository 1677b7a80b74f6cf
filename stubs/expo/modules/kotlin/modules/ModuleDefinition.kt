/*
 * Stand-in for Expo's module definition DSL and the host's side of it; the Expo host does not run
 * here. A module names itself and its view; the view's props, functions and destroy hook convert
 * the host's JavaScript values (numbers, strings, maps and lists) to the declared Kotlin types.
 */
@file:Suppress("FunctionName")
@file:OptIn(ExperimentalStdlibApi::class)

package expo.modules.kotlin.modules

import android.content.Context
import android.view.View

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlin.reflect.KClass
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

fun ModuleDefinition(body: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
  ModuleDefinitionBuilder().apply(body).let { ModuleDefinitionData(it.name, it.view) }

class ModuleDefinitionData(val name: String, val view: ViewDefinition<*>?)

class ModuleDefinitionBuilder {
  internal var name = ""
  internal var view: ViewDefinition<*>? = null

  fun Name(name: String) {
    this.name = name
  }

  fun <T : View> View(viewClass: KClass<T>, body: ViewDefinition<T>.() -> Unit) {
    view = ViewDefinition(viewClass.java).apply(body)
  }
}

class ViewDefinition<T : View>(private val viewClass: Class<T>) {
  /** The events the view sends. */
  val events = mutableListOf<String>()
  @PublishedApi internal val props = mutableMapOf<String, (T, Any?) -> Unit>()
  @PublishedApi internal val functions = mutableMapOf<String, (T, List<Any?>) -> Any?>()
  private var onDestroy: (T) -> Unit = {}

  fun Events(vararg names: String) {
    events += names
  }

  inline fun <reified P> Prop(name: String, noinline body: (T, P) -> Unit) {
    val type = typeOf<P>().javaType
    props[name] = { view, value -> body(view, convert(value, type) as P) }
  }

  inline fun <reified A, R> AsyncFunction(name: String, noinline body: (T, A) -> R) {
    val type = typeOf<A>().javaType
    functions[name] = { view, args -> body(view, convert(args.getOrNull(0), type) as A) }
  }

  inline fun <reified A, reified B, R> AsyncFunction(name: String, noinline body: (T, A, B) -> R) {
    val first = typeOf<A>().javaType
    val second = typeOf<B>().javaType
    functions[name] = { view, args ->
      body(view, convert(args.getOrNull(0), first) as A, convert(args.getOrNull(1), second) as B)
    }
  }

  fun OnViewDestroys(body: (T) -> Unit) {
    onDestroy = body
  }

  // The host's side.

  fun createView(context: Context, appContext: AppContext): T =
    viewClass.getConstructor(Context::class.java, AppContext::class.java).newInstance(context, appContext)

  fun setProp(view: View, name: String, value: Any?) = props.getValue(name)(viewClass.cast(view), value)

  /**
   * Calls the view's function; a throw becomes the rejection, with its message.
   */
  fun call(view: View, name: String, vararg args: Any?): Result<Any?> =
    runCatching { functions.getValue(name)(viewClass.cast(view), args.toList()) }

  fun destroyView(view: View) = onDestroy(viewClass.cast(view))
}

/**
 * A JavaScript value as the given Kotlin type: numbers as Int or Double, lists element by element,
 * a Record filled field by field from a map; anything else as it is.
 */
@PublishedApi
internal fun convert(value: Any?, type: Type): Any? = when {
  // Null passes for any type here; Expo rejects null for a parameter that is not optional.
  value == null -> null
  type is ParameterizedType && type.rawType == List::class.java ->
    (value as List<*>).map { convert(it, type.actualTypeArguments[0]) }
  type !is Class<*> -> value
  Record::class.java.isAssignableFrom(type) -> type.getDeclaredConstructor().newInstance().also { record ->
    val values = value as Map<*, *>
    type.declaredFields.filter { it.isAnnotationPresent(Field::class.java) && values.containsKey(it.name) }.forEach {
      it.isAccessible = true
      it.set(record, convert(values[it.name], it.genericType))
    }
  }
  // Only Int and Double are converted here; a Float or Long type gets the value unchanged, while
  // Expo converts any number.
  type == Int::class.javaObjectType || type == Int::class.javaPrimitiveType -> (value as Number).toInt()
  type == Double::class.javaObjectType || type == Double::class.javaPrimitiveType -> (value as Number).toDouble()
  else -> value
}
