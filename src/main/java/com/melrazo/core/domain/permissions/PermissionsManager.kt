/*
 * Answers permission queries for the app. It has fixed checks for location, notification posting
 * and external storage, a check for any permission given by its string name, and a lookup of a
 * permission's label in the device language. That lookup declares
 * PackageManager.NameNotFoundException for names the system does not know.
 */
package com.melrazo.core.domain.permissions

import android.content.pm.PackageManager

/**
 * Класс позволяет получить информацию о разрешениях и их состоянии в приложении.
 */
interface PermissionsManager {

  /**
   * Метод возвращает значение, является ли разрешение на доступ к геолокации полученным.
   *
   * @return true, если разрешение полученно, иначе - false.
   */
  fun areLocationPermissionsGranted(): Boolean

  /**
   * Метод возвращает значение, является ли разрешение на показ уведомлений в статус-баре полученным.
   *
   * @return true, если разрешение удалось получить, иначе - false.
   */
  fun isPostNotificationsGranted(): Boolean

  /**
   * Метод позволяет проверить, есть ли доступ к внешнему хранилищу.
   *
   * @return true, если есть доступ, иначе - false.
   */
  fun isWriteExternalStorageGranted(): Boolean

  /**
   * Checks one permission given by its string name, whereas the three methods above each cover a
   * fixed permission.
   */
  fun isPermissionGranted(permission: String): Boolean

  /**
   * Метод возвращает название разрешения на языке телефона.
   *
   * @param permission строка, обозначающая разрешение.
   */
  @Throws(PackageManager.NameNotFoundException::class)
  fun getPermissionLocalizedName(permission: String): CharSequence
}
