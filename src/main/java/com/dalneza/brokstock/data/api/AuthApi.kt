/*
 * Declares the Retrofit endpoints for the sign-in steps: PIN login, the document check, the
 * password check, and sending and checking an SMS code. It also declares the support contacts
 * lookup. Every call suspends and returns a NetworkResponse typed with that endpoint's own error
 * body.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.AuthEntity
import com.dalneza.brokstock.domain.entity.AuthError
import com.dalneza.brokstock.domain.entity.AuthPinRequestEntity
import com.dalneza.brokstock.domain.entity.CheckDocumentEntity
import com.dalneza.brokstock.domain.entity.CheckDocumentError
import com.dalneza.brokstock.domain.entity.CheckDocumentRequestEntity
import com.dalneza.brokstock.domain.entity.CheckPasswordEntity
import com.dalneza.brokstock.domain.entity.CheckPasswordError
import com.dalneza.brokstock.domain.entity.CheckPasswordRequestEntity
import com.dalneza.brokstock.domain.entity.CheckSmsCodeAuthEntity
import com.dalneza.brokstock.domain.entity.CheckSmsCodeError
import com.dalneza.brokstock.domain.entity.CheckSmsCodeRequestEntity
import com.dalneza.brokstock.domain.entity.SendSmsCodeError
import com.dalneza.brokstock.domain.entity.SendSmsCodeRequestEntity
import com.dalneza.brokstock.domain.entity.SupportContactsEntity
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthApi {

	/**
	 * Every endpoint here carries the No-Authentication: true header, which is sent like any other
	 * request header.
	 */
	@Headers("No-Authentication: true")
	@POST("v1/auth/pin")
	suspend fun authByPin(@Body request: AuthPinRequestEntity): NetworkResponse<AuthEntity, AuthError>

	@Headers("No-Authentication: true")
	@POST("v1/auth/check-document")
	suspend fun checkDocument(@Body request: CheckDocumentRequestEntity): NetworkResponse<CheckDocumentEntity, CheckDocumentError>

	@Headers("No-Authentication: true")
	@POST("v1/auth/check-password")
	suspend fun checkPassword(@Body request: CheckPasswordRequestEntity): NetworkResponse<CheckPasswordEntity, CheckPasswordError>

	/**
	 * The SMS code check uses the v2 path, while the other sign-in calls use v1.
	 */
	@Headers("No-Authentication: true")
	@POST("v2/auth/check-sms-code")
	suspend fun checkSmsCode(@Body request: CheckSmsCodeRequestEntity): NetworkResponse<CheckSmsCodeAuthEntity, CheckSmsCodeError>

	/**
	 * A successful send returns no body, so only a failure carries parsed data.
	 */
	@Headers("No-Authentication: true")
	@POST("v1/auth/send-sms")
	suspend fun sendSmsCode(@Body request: SendSmsCodeRequestEntity): NetworkResponse<Unit, SendSmsCodeError>

	/**
	 * A GET with no parameters. Its error type is Unit, so a server error yields no parsed body.
	 */
	@Headers("No-Authentication: true")
	@GET("v2/support/get-contacts")
	suspend fun getSupportContacts(): NetworkResponse<SupportContactsEntity, Unit>
}
