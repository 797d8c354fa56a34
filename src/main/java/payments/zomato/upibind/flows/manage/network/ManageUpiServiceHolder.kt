package payments.zomato.upibind.flows.manage.network

class ManageUpiServiceHolder(@JvmField val service: ManageUpiService)
