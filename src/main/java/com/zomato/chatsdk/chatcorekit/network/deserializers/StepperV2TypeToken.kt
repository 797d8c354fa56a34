/*
 * Gson type token for StepperV2Data, chosen for "stepper_v2" Zia options.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data

class StepperV2TypeToken : TypeToken<StepperV2Data>()
