package com.lanvivio.common.utils
